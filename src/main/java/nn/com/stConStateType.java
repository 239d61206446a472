/*
 * Two constants, login and logout, read from the state element of stConState.
 */
package nn.com;

/**
 * Connection state of a store.
 */
public enum stConStateType {
	login, logout
}
