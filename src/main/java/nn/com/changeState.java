/*
 * Lists the state changes of an order: three kinds of cancel and two store delays.
 */
package nn.com;

/**
 * An order state change (1024): cancels and store delays.
 */
public enum changeState {
	cancel, cancelLocal, cancelStore, storeDelay1, storeDelay2
}
