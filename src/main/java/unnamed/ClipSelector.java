/*
 * Abstract helper that switches views by index, by index plus flag, or by menu plus index. Each
 * call builds a fresh context from the subclass's createContext and asks the ViewFactory for a
 * SelectionState. It keeps that state as the current selection and copies its values onto a
 * KeyMenu.
 */
package unnamed;

public abstract class ClipSelector {
    private SelectionState selection = new SelectionState();
    private ViewFactory player;

    protected ClipSelector(ViewFactory player) {
        this.player = player;
    }

    // 应用选择片段
    private void applySelection(SelectionState state, KeyMenu context) {
        // An index or count of zero or less leaves that stream unchanged, and so does a context
        // with no streams of that kind. The subtitle-showing flag is applied unconditionally.
        if (state.getIndex() > 0 && context.getCodedStreamCount() > 0)
            context.setStartAudioStream(state.getIndex());
        if (state.getCount() > 0 && context.getSubtitleCount() > 0)
            context.setStartSubtitleStream(state.getCount());
        context.setStartSubtitleShowing(state.isFlag());
    }

    // 切换片段
    public void selectIndex(int index) {
        try {
            BaseFeature context = createContext();
            this.selection = this.player.createView(context, index);
            applySelection(this.selection, context);
        } catch (Exception e) {
            // Category 2 means Logger writes this only when cross.logging is on.
            Logger.logThrowable(2, "", e);
        }
    }

    public void selectIndexWithFlag(int index, boolean flag) {
        try {
            BaseFeature context = createContext();
            this.selection = this.player.createViewAnimated(context, index, flag);
            applySelection(this.selection, context);
        } catch (Exception e) {
            Logger.logThrowable(2, "", e);
        }
    }

    public void selectTrack(KeyMenu menu, int index) {
        try {
            BaseFeature context = createContext();
            this.selection = this.player.createPairView(context, menu, index);
            // The state is applied to the caller's menu, not to the freshly created context.
            applySelection(this.selection, menu);
        } catch (Exception e) {
            Logger.logThrowable(2, "", e);
        }
    }

    public abstract BaseFeature createContext();
}
