/*
 * Callback that receives the index of the chosen menu entry.
 */
package nn.util.ui;

public interface  contextMenuRun {
    void onChoice(int index);
}
