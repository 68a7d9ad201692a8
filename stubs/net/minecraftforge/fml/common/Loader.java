// Stand-in for Forge 1.12.2: loads mods as Forge does, once per process: their event subscribers, preInit, the
// profession registry event, the client's languages, then init.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final Set<String> domains = new LinkedHashSet<>(Arrays.asList("minecraft"));
    private Side side;

    public static Loader instance() { return INSTANCE; }

    public static boolean isModLoaded(String modid) { return INSTANCE.domains.contains(modid); }

    /** "minecraft" and the ids of the loaded mods. */
    public Set<String> getDomains() { return this.domains; }

    /** The game's start on the given side; later calls do nothing, as the game starts once. */
    public synchronized void loadMods(Side side, Class<?>... modClasses) {
        if (this.side != null) return;
        this.side = side;
        try {
            List<Object> mods = new ArrayList<>();
            for (Class<?> modClass : modClasses) {
                this.domains.add(modClass.getAnnotation(Mod.class).modid());
                mods.add(modClass.newInstance());
                registerSubscribers(modClass, side);
            }
            for (Object mod : mods) {
                String modid = mod.getClass().getAnnotation(Mod.class).modid();
                fire(mod, new FMLPreInitializationEvent(new SimpleLogger(modid, Level.INFO, true, false, false, false,
                    null, null, new PropertiesUtil(new Properties()), System.out)));
            }
            // Only the profession registry's event is posted, and this bus ignores generic types,
            // so every Register handler gets it; Forge posts one per registry to matching
            // handlers.
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(VillagerRegistry.REGISTRY));
            if (side.isClient()) Minecraft.func_71410_x().func_110436_a();
            for (Object mod : mods) {
                fire(mod, new FMLInitializationEvent(side));
            }
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fire(Object mod, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }

    /** Registers the @Mod.EventBusSubscriber classes of the mod's package that are meant for this side. */
    private static void registerSubscribers(Class<?> modClass, Side side) throws ReflectiveOperationException, URISyntaxException {
        String pkg = modClass.getPackage().getName();
        // Only class files in the mod class's own directory are scanned, not subpackages or jars;
        // Forge finds annotated classes anywhere in the mod.
        File dir = new File(modClass.getResource(modClass.getSimpleName() + ".class").toURI()).getParentFile();
        String[] files = dir.list();
        Arrays.sort(files);
        for (String file : files) {
            if (!file.endsWith(".class")) continue;
            Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6), false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's modid is not checked here.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
    }
}
