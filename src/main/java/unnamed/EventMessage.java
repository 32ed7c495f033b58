/*
 * Wraps an EventObject as a queued message whose dispatch hands it to AngleHandler.handleEvent; a
 * null event prints as "null".
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import java.util.EventObject;

class EventMessage implements Message {
  private final EventObject event;

  public EventMessage(EventObject ev) {
    this.event = ev;
  }

  public void dispatch() {
    AngleHandler.handleEvent(event);
  }

  public String toString() {
    return String.valueOf(event);
  }
}
