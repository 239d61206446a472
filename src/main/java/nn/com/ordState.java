/*
 * Six constants; delivery, complete, card, cancel and assignCancel are the ones an order carries.
 */
package nn.com;

/**
 * State of an order (ordInf.STATE, searchInf filter; none = no filter).
 */
public enum ordState {
	none, delivery, complete, card, cancel, assignCancel
}
