/*
 * A single constant, share, is the only kind a request can carry.
 */
package nn.com;

/**
 * Kind of a share request between offices.
 */
public enum shareType {
	share
}
