package unnamed;

/**
 * A visual menu element including an input value holder.
 */
public interface MenuElement extends Paintable, ValueHolder {

}
