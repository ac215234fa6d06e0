/*
 * Implements Firebase's ComponentFactory for several components at once. The index fixed at
 * construction picks which registrar's static method builds the result from the given
 * ComponentContainer, so each component registered this way needs its own instance carrying its
 * own index.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Set once in the constructor; the values 0 to 7 each select one specific registrar method.
     */
    public final int registrarIndex;

    public RegistrarFactory(int i) {
        this.registrarIndex = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.registrarIndex) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.h(componentContainer);
            case 2:
                return ExecutorsRegistrar.a(componentContainer);
            case 3:
                return ExecutorsRegistrar.f(componentContainer);
            case 4:
                return ExecutorsRegistrar.e(componentContainer);
            case 5:
                return TransportRegistrar.a(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 7:
                return FirebaseMessagingRegistrar.a(componentContainer);
            // Any other index, including negative values or 8 and above, falls through to
            // DefaultUserAgentPublisher rather than failing.
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
