// Stand-in for the Mixin transformation that Fabric Loader applies: the mods' @Inject handlers are
// called at the head or tail of their target methods, as the merged code would call them.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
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

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinStep {
    private static final Map<Class<?>, Class<?>> runners = new HashMap<>();

    private MixinStep() {
    }

    /** Calls each handler that a mod's mixin injects into the target's method at the point ("HEAD" or "TAIL"). */
    public static void inject(Object target, String method, String at, Object... args) {
        try {
            for (Class<?> mixin : mixins()) {
                if (!targets(mixin).contains(target.getClass().getName())) {
                    continue;
                }
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Only the first @At of each @Inject is read here, where Mixin injects at
                    // every @At the array lists.
                    if (inject != null && inject.at()[0].value().equals(at)
                            && Arrays.stream(inject.method()).anyMatch(name -> name.equals(method) || name.startsWith(method + "("))) {
                        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                        handlerArgs[args.length] = new CallbackInfo(method, inject.cancellable());
                        handler.setAccessible(true);
                        handler.invoke(instance(mixin, target), handlerArgs);
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("mixin into " + method + " failed", e);
        }
    }

    /** The classes named in @Mixin, which is kept in the class file only, as Mixin reads it. */
    private static List<String> targets(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(Type.getInternalName(mixin) + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            for (int i = 0; annotation.desc.equals(Type.getDescriptor(Mixin.class)) && i < annotation.values.size(); i += 2) {
                // Only the class-literal value of @Mixin is read in this stub; Mixin also applies
                // a mixin to the classes named as strings in its targets attribute, which this
                // stub ignores.
                if (annotation.values.get(i).equals("value")) {
                    ((List<?>) annotation.values.get(i + 1)).forEach(type -> targets.add(((Type) type).getClassName()));
                }
            }
        }
        return targets;
    }

    /**
     * The mixin's code running on the target: an instance of a plain subclass (a mixin class may be
     * abstract; Mixin merges it and never makes one) whose @Shadow fields hold the target's values.
     */
    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        if (!runners.containsKey(mixin)) {
            String parent = Type.getInternalName(mixin);
            ClassWriter writer = new ClassWriter(0);
            writer.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, parent + "$Applied", null, parent, null);
            MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
            init.visitVarInsn(Opcodes.ALOAD, 0);
            init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
            init.visitInsn(Opcodes.RETURN);
            init.visitMaxs(1, 1);
            init.visitEnd();
            runners.put(mixin, MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray()));
        }
        Object instance = runners.get(mixin).getConstructor().newInstance();
        for (Field field : mixin.getDeclaredFields()) {
            if (field.isAnnotationPresent(Shadow.class)) {
                Field real = target.getClass().getDeclaredField(field.getName());
                real.setAccessible(true);
                field.setAccessible(true);
                // Each call copies the target's field values into a fresh instance. In Mixin, a
                // @Shadow field is the target's own field and the handler runs on the target. So
                // here, whatever a handler writes to a shadow field never reaches the target.
                field.set(instance, real.get(target));
            }
        }
        return instance;
    }

    /** The mixins named by the configs that the mods' fabric.mod.json list, client side included. */
    private static List<Class<?>> mixins() throws ReflectiveOperationException, IOException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> mixins = new ArrayList<>();
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject modJson = read(mod);
            for (JsonElement name : modJson.has("mixins") ? modJson.getAsJsonArray("mixins") : List.<JsonElement>of()) {
                JsonObject config = read(loader.getResource(name.getAsString()));
                for (String side : List.of("mixins", "client")) {
                    for (JsonElement mixin : config.has(side) ? config.getAsJsonArray(side) : List.<JsonElement>of()) {
                        mixins.add(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString(), true, loader));
                    }
                }
            }
        }
        return mixins;
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
