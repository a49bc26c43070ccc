package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.RongExtensionManager: the registered extension
 * modules, whose plugins the conversation screen's extension bar shows.
 */
public class RongExtensionManager {
    private static final RongExtensionManager instance = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private boolean defaultRegistered;

    public static RongExtensionManager getInstance() {
        return instance;
    }

    synchronized void registerDefaultModuleOnce() {
        if (!defaultRegistered) {
            defaultRegistered = true;
            modules.add(new DefaultExtensionModule());
        }
    }

    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
