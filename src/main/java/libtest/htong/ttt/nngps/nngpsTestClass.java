/*
 * Declares an empty class with no fields or methods.
 */
package libtest.htong.ttt.nngps;

public class nngpsTestClass {
}
