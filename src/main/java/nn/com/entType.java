/*
 * Enum of message targets, with none as the first constant beside store and gs.
 */
package nn.com;

/**
 * Who a notice or message is for: stores or drivers.
 */
public enum entType {
	none, store, gs
}
