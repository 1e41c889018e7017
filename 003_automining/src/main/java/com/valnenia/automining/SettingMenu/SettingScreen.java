/*
 * Shows a screen of widgets that edit a MiningOptions object in place. Init always adds the
 * simple-mode toggle and the done button; when simple mode is off, it also fills a left column
 * with four sliders and two cycling buttons and a right column with six on/off toggles. Flipping
 * simple mode rebuilds the layout, and the options are saved when the screen is closed.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.Util;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SettingScreen extends Screen {
    /**
     * Array order sets the rows: the sliders take rows 1 to 4 of the left column.
     */
    private static final MiningOption[] OPTION_SCREEN_OPTIONS = new MiningOption[]{MiningOption.MINING_RANGE, MiningOption.KEEP_FOOD, MiningOption.MINING_SPEED, MiningOption.MAX_DISTANCE};
    /**
     * Every widget writes to this object; it is saved when the screen closes.
     */
    private final MiningOptions options;

    public SettingScreen(MiningOptions options) {
        super(Component.m_237115_("automining.menu"));
        this.options = options;
    }

    protected void m_7856_() {
        int i = 0;
        // Rows are 24 px apart from height/6; the done button sits on row 7.
        int widgetwidth = 200;
        // Centred on row 0: with a width of 640 it starts at x 220.
        this.m_142416_((new Button((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * i, widgetwidth, 20, Component.m_237115_("automining.options.simpleMode").m_7220_(Util.booleanTextComponent(options.isSimple_mode())), (button) -> {
            options.setSimple_mode(!(options.isSimple_mode()));
            // rebuild the screen so the advanced options appear or disappear
            this.m_169413_();
            this.m_7856_();
        })));

        i++;


        // In simple mode this whole block is skipped, leaving only the mode toggle and done.
        if (!options.isSimple_mode()) {

            for (MiningOption option : OPTION_SCREEN_OPTIONS) {
                // The left column ends 12 px left of centre and the right column starts 12 px
                // right of it; with a width of 640 they span x 108 to 308 and 332 to 532.
                int x = this.f_96543_ / 2 - (widgetwidth + 12);
                int y = this.f_96544_ / 6 + i * 24;
                this.m_142416_(option.createButton(this.options, x, y, widgetwidth));

                ++i;
            }
            // The two cycling buttons close the left column.
            this.m_142416_(new Button(this.f_96543_ / 2 - (widgetwidth + 12), this.f_96544_ / 6 + 24 * i, widgetwidth, 20, modeLabel(), (button) -> {
                SaveMiningModes[] modes = SaveMiningModes.values();
                // The modulo wraps the last mode back to the first, so CONTINUOUS goes to OFF.
                options.setSaveMining(modes[(options.isSaveMining().ordinal() + 1) % modes.length]);
                button.m_93666_(modeLabel());
            }));
            ++i;
            this.m_142416_(new Button(this.f_96543_ / 2 - (widgetwidth + 12), this.f_96544_ / 6 + 24 * i, widgetwidth, 20, shapeLabel(), (button) -> {
                Icon[] shapes = Icon.values();
                // Same wrap for shapes: Circle steps back to Square.
                options.setShape(shapes[(options.getShape().ordinal() + 1) % shapes.length]);
                button.m_93666_(shapeLabel());
            }));

            // right side column, starting on the row of the first slider
            int xPos = this.f_96543_ / 2 + 12;
            // Rows 1 to 6 sit beside the four sliders and the two cycling buttons on the left.
            addToggle(xPos, 1, "automining.options.savetool", options::isSave_tool, options::setSave_tool);
            addToggle(xPos, 2, "automining.options.notoolBlocks", options::isBreakNonToolBlocks, options::setBreakNonToolBlocks);
            addToggle(xPos, 3, "automining.options.epicFood", options::isEpicFood, options::setEpicFood);
            addToggle(xPos, 4, "automining.options.switchTool", options::isSwitchTool, options::setSwitchTool);
            addToggle(xPos, 5, "automining.options.swingTools", options::isSwingTools, options::setSwingTools);
            addToggle(xPos, 6, "automining.options.renderTarget", options::isRenderTarget, options::setRenderTarget);
        }


        // Fixed on row 7 in both modes, so done stays in place when the advanced widgets come and
        // go.
        this.m_142416_(new Button((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * 7, widgetwidth, 20, CommonComponents.f_130655_, (button) -> {
            this.m_7379_();
        }));
    }

    private void addToggle(int x, int row, String key, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        // Width 200 is written here rather than taken from widgetwidth; the two must agree for the
        // columns to line up.
        this.m_142416_(new Button(x, this.f_96544_ / 6 + 24 * row, 200, 20, Component.m_237115_(key).m_7220_(Util.booleanTextComponent(getter.get())), (button) -> {
            // Reads the value again after setting it, so the label shows what the setter actually
            // stored.
            setter.accept(!getter.get());
            button.m_93666_(Component.m_237115_(key).m_7220_(Util.booleanTextComponent(getter.get())));
        }));
    }

    private Component modeLabel() {
        // The value key is built from the enum constant's name, for example "automining.SINGLE".
        return Component.m_237115_("automining.options.saveMining").m_7220_(Component.m_237115_("automining." + options.isSaveMining()));
    }

    private Component shapeLabel() {
        return Component.m_237115_("automining.options.shape").m_7220_(Component.m_237115_("automining." + options.getShape()));
    }

    public void m_7861_() {
        this.options.save();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        // Title centred at y 15 in white (16777215 is 0xFFFFFF).
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 16777215);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7379_() {
        // Saves before clearing the screen, so leaving through done writes every setting.
        options.save();
        this.f_96541_.m_91152_(null);
    }
}
