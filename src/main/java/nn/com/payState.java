package nn.com;

/**
 * State of a driver pay (brGstPay); the client names no constant.
 */
public enum payState {
}
