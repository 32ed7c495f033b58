/*
 * Declares callbacks for a changed item index and for completion.
 */
package unnamed;

public interface ItemListener
{
    void onItemChanged(int index);

    void onComplete();
}
