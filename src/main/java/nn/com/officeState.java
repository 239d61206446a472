/*
 * Four constants, with none placed before the three delivery states.
 */
package nn.com;

/**
 * Delivery state of an office: smooth, delayed or overflowing.
 */
public enum officeState {
	none, smooth, delay, overflow
}
