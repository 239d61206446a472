package nn.com;

/**
 * Type of an interface message (bnIfmMsg); the client names no constant.
 */
public enum ifmMsgType {
}
