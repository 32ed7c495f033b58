package unnamed;

/**
 * A panel whose buttons take two flags by position: selected shows the alternate (resume) look of
 * a button row, resume that of a button group item.
 */
public interface StateListener {
    
    void setSelected (boolean selected, int position);
    
    void setResume (boolean resume, int position);
}
