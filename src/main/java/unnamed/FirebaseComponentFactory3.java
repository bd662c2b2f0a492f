/*
 * Firebase component factory whose create result comes from one of five static Component methods,
 * each given the stored component object and the container; first chooses which method runs.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseComponentFactory3 implements ComponentFactory {
  public final int first;
  public final Object component;

  public FirebaseComponentFactory3(Object component, int first) {
    this.first = first;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    int firstArg = this.first;
    Object component = this.component;
    // Values 0 to 3 map to fixed methods, and any other value, negative or above 3, falls through
    // to Component.a.
    switch (firstArg) {
      case 0:
        return Component.c(component, container);
      case 1:
        return Component.e(component, container);
      case 2:
        return Component.d(component, container);
      case 3:
        return Component.b(component, container);
      default:
        return Component.a(component, container);
    }
  }
}
