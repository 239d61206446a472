package nn.com;

/**
 * Kind of a Y/N question (brAnswer); the client names no constant.
 */
public enum askType {
}
