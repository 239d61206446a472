package nn.com;

/**
 * Command of an interface message (bnIfmMsg); the client names no constant.
 */
public enum ifmCmd {
}
