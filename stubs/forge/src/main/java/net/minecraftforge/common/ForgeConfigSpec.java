// Stand-in for Forge's ForgeConfigSpec: the values live in a TOML file that night-config reads and writes.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Host side: opens the file, writes defaults and comments where entries are missing or of the wrong type, keeps the rest. */
    public void load(Path path) {
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        for (ConfigValue<?> value : values) {
            Object stored = config.get(value.path);
            if (value instanceof EnumValue<?> e ? e.parse(stored) == null : value.def instanceof List ? !(stored instanceof List) : !value.def.getClass().isInstance(stored)) {
                config.set(value.path, value.def instanceof Enum<?> e ? e.name() : value.def);
            }
            if (value.comment != null) {
                config.setComment(value.path, " " + value.comment);
            }
        }
        config.save();
        file = config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** The key only names the entry in a config screen, which the host has none of. */
        public Builder translation(String key) {
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> entry = new ArrayList<>(path);
            entry.add(name);
            ConfigValue<T> value = new ConfigValue<>(entry, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        /** An enum entry, kept in the file under its constant's name. */
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) {
            List<String> entry = new ArrayList<>(path);
            entry.add(name);
            EnumValue<V> value = new EnumValue<>(entry, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T def;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T def, String comment) {
            this.path = path;
            this.def = def;
            this.comment = comment;
        }

        public T get() {
            return spec.config().get(path);
        }

        /**
         * Here every set also writes the file, while Forge's set only changes the value and leaves
         * writing to a separate save call.
         */
        public void set(T value) {
            spec.config().set(path, value);
            spec.config().save();
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T def, String comment) {
            super(path, def, comment);
        }

        /** The constant a stored name stands for, or null. */
        T parse(Object stored) {
            for (T constant : super.def.getDeclaringClass().getEnumConstants()) {
                if (constant.name().equals(stored)) {
                    return constant;
                }
            }
            return null;
        }

        @Override
        public T get() {
            return parse(super.spec.config().get(super.path));
        }

        @Override
        public void set(T value) {
            super.spec.config().set(super.path, value.name());
            super.spec.config().save();
        }
    }

    private CommentedFileConfig config() {
        if (file == null) {
            throw new IllegalStateException("Cannot use a config value before its config is loaded");
        }
        return file;
    }
}
