/*
 * Two constants, login and logout, read from the state element of gsState.
 */
package nn.com;

/**
 * Connection state of a driver.
 */
public enum gsStateType {
	login, logout
}
