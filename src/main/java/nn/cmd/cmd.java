/*
 * Declares an empty class with no fields or methods.
 */
package nn.cmd;

public class cmd {
}
