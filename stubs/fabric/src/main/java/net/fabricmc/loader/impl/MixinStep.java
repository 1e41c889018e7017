// Stand-in for the Mixin transformation that Fabric Loader applies: the mods' @Inject handlers are
// called at the head or tail of their target methods, as the merged code would call them.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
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
import org.objectweb.asm.tree.FieldNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinStep {
    private static List<Applied> mixins;
    private static ClassLoader mixinsLoader;
    private static final Map<Class<?>, Class<?>> runners = new HashMap<>();

    private MixinStep() {
    }

    /**
     * A mixin class as Mixin reads it from the class file (@Mixin and @Shadow are kept there only):
     * its targets, its shadowed fields, and a plain subclass that runs its code, since a mixin class
     * may be abstract (Mixin merges it into the target and never makes one).
     */
    private record Applied(Class<?> mixin, List<String> targets, List<Field> shadows, Class<?> runner) {
    }

    /** Calls each handler that a mod's mixin injects into the target's method at the point ("HEAD" or "TAIL"). */
    public static void inject(Object target, String method, String at, Object... args) {
        try {
            for (Applied applied : mixins()) {
                if (!applied.targets().contains(target.getClass().getName())) {
                    continue;
                }
                for (Method handler : applied.mixin().getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject != null && inject.at()[0].value().equals(at)
                            && Arrays.stream(inject.method()).anyMatch(name -> name.equals(method) || name.startsWith(method + "("))) {
                        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                        handlerArgs[args.length] = new CallbackInfo(method, inject.cancellable());
                        handler.setAccessible(true);
                        handler.invoke(instance(applied, target), handlerArgs);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("mixin into " + method + " failed", e);
        }
    }

    /** The mixin's code running on the target: the @Shadow fields hold the target's values. */
    private static Object instance(Applied applied, Object target) throws ReflectiveOperationException {
        Object instance = applied.runner().getConstructor().newInstance();
        for (Field field : applied.shadows()) {
            Field real = target.getClass().getDeclaredField(field.getName());
            real.setAccessible(true);
            field.setAccessible(true);
            field.set(instance, real.get(target));
        }
        return instance;
    }

    private static Applied apply(String name, ClassLoader loader) throws ReflectiveOperationException, IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        Class<?> mixin = Class.forName(name, true, loader);
        List<String> targets = new ArrayList<>();
        AnnotationNode annotation = find(node.invisibleAnnotations, node.visibleAnnotations, Mixin.class);
        for (int i = 0; annotation != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals("value")) {
                ((List<?>) annotation.values.get(i + 1)).forEach(type -> targets.add(((Type) type).getClassName()));
            }
        }
        List<Field> shadows = new ArrayList<>();
        for (FieldNode field : node.fields) {
            if (find(field.invisibleAnnotations, field.visibleAnnotations, Shadow.class) != null) {
                shadows.add(mixin.getDeclaredField(field.name));
            }
        }
        if (!runners.containsKey(mixin)) {
            runners.put(mixin, runner(node.name, mixin));
        }
        return new Applied(mixin, targets, shadows, runners.get(mixin));
    }

    private static Class<?> runner(String parent, Class<?> mixin) throws IllegalAccessException {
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

    /** the annotation of the type, kept in the class file only or visible at run time */
    private static AnnotationNode find(List<AnnotationNode> classOnly, List<AnnotationNode> visible, Class<?> type) {
        List<AnnotationNode> all = new ArrayList<>();
        all.addAll(classOnly == null ? List.of() : classOnly);
        all.addAll(visible == null ? List.of() : visible);
        return all.stream().filter(a -> a.desc.equals(Type.getDescriptor(type))).findFirst().orElse(null);
    }

    /** The mixins named by the configs that the mods' fabric.mod.json list, client side included. */
    private static List<Applied> mixins() throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (mixins == null || mixinsLoader != loader) {
            List<Applied> found = new ArrayList<>();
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
                                    found.add(apply(config.get("package").getAsString() + "." + mixin.getAsString(), loader));
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mixins = found;
            mixinsLoader = loader;
        }
        return mixins;
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
