// Stand-in for the Mixin transformation that Fabric Loader applies: the mods' @Inject handlers are
// called at the head or tail of their target methods, as the merged code would call them.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinStep {
    private static List<Class<?>> mixins;
    private static final Map<Class<?>, Class<?>> applied = new HashMap<>();

    private MixinStep() {
    }

    /** Calls each handler that a mod's mixin injects into the target's method at the point ("HEAD" or "TAIL"). */
    public static void inject(Object target, String method, String at, Object... args) {
        try {
            for (Class<?> mixin : mixins()) {
                Mixin annotation = mixin.getAnnotation(Mixin.class);
                if (annotation == null || Arrays.stream(annotation.value()).noneMatch(type -> type.isInstance(target))) {
                    continue;
                }
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject != null && inject.at()[0].value().equals(at)
                            && Arrays.stream(inject.method()).anyMatch(name -> name.equals(method) || name.startsWith(method + "("))) {
                        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                        handlerArgs[args.length] = new CallbackInfo(method, inject.cancellable());
                        handler.setAccessible(true);
                        handler.invoke(instance(mixin, target), handlerArgs);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("mixin into " + method + " failed", e);
        }
    }

    /** The mixin's code running on the target: the @Shadow fields hold the target's values. */
    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        if (!applied.containsKey(mixin)) {
            applied.put(mixin, subclass(mixin));
        }
        Object instance = applied.get(mixin).getConstructor().newInstance();
        for (Field field : mixin.getDeclaredFields()) {
            if (field.isAnnotationPresent(Shadow.class)) {
                Field real = target.getClass().getDeclaredField(field.getName());
                real.setAccessible(true);
                field.setAccessible(true);
                field.set(instance, real.get(target));
            }
        }
        return instance;
    }

    /** A mixin class may be abstract (Mixin merges it, never makes one), so a plain subclass is made. */
    private static Class<?> subclass(Class<?> mixin) throws ReflectiveOperationException {
        String parent = Type.getInternalName(mixin);
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, parent + "$Applied", null, parent, null);
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(1, 1);
        init.visitEnd();
        writer.visitEnd();
        return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray());
    }

    /** The classes that the mixin configs named in the mods' fabric.mod.json list, client side included. */
    private static List<Class<?>> mixins() throws ReflectiveOperationException {
        if (mixins == null) {
            List<Class<?>> found = new ArrayList<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try {
                for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                    JsonObject modJson = read(mod);
                    if (!modJson.has("mixins")) {
                        continue;
                    }
                    for (JsonElement entry : modJson.getAsJsonArray("mixins")) {
                        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                        JsonObject config = read(loader.getResource(name));
                        for (String side : List.of("mixins", "client")) {
                            if (config.has(side)) {
                                for (JsonElement mixin : config.getAsJsonArray(side)) {
                                    found.add(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString(), true, loader));
                                }
                            }
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("mixin configs unreadable", e);
            }
            mixins = found;
        }
        return mixins;
    }

    private static JsonObject read(URL url) throws java.io.IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
