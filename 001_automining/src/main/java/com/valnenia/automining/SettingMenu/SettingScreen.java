package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.ClientProxy;
import com.valnenia.automining.Util;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SettingScreen extends Screen {
    /**
     * Order sets the row order of the left column.
     */
    private static final MiningOption[] OPTION_SCREEN_OPTIONS = new MiningOption[]{MiningOption.MINING_RANGE, MiningOption.KEEP_FOOD, MiningOption.MINING_SPEED};
    /**
     * Sliders write to this object, while the toggles write to ClientProxy.miningOptions. Both are
     * saved only when this is that same object.
     */
    private final MiningOptions options;

    public SettingScreen(MiningOptions options) {
        super(Component.m_237115_("automining.menu"));
        this.options = options;
    }

    protected void m_7856_() {
        int i = 0;
        // Rows are 24 px apart from height/6. At height 240 the first row is at y=40 and the done
        // button, on row 7, at y=208.
        int widgetwidth = 200;
        this.m_142416_((new Button((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * i, widgetwidth, 20, Component.m_237115_("automining.options.simpleMode").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isSimple_mode())), (button) -> {
            ClientProxy.miningOptions.setSimple_mode(!(ClientProxy.miningOptions.isSimple_mode()));
            button.m_93666_(Component.m_237115_("automining.options.simpleMode").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isSimple_mode())));
            // rebuild the screen so the advanced options appear or disappear
            this.m_169413_();
            this.m_7856_();
        })));

        i++;


        // With simple mode on, only the simple-mode toggle and the done button are added.
        if (!ClientProxy.miningOptions.isSimple_mode()) {

            widgetwidth = 200;
            for (MiningOption option : OPTION_SCREEN_OPTIONS) {
                int x = this.f_96543_ / 2 - (widgetwidth + 12);
                // i*20*6/5 equals 24*i for whole numbers, so the slider rows line up with the
                // right column's 24 px rows.
                int y = this.f_96544_ / 6 + i * 20 * 6 / 5;
                this.m_142416_(option.createButton(this.options, x, y, widgetwidth));

                ++i;
            }
            // The right column's x. Width 480 puts the left column at 28–228 and this one at
            // 252–452, leaving a 24 px gap.
            int xPos=this.f_96543_ / 2 + 12;
            // Reset so the right column starts on the same row as the first slider.
            i=1;



            // right side column
            this.m_142416_(new Button(xPos, this.f_96544_ / 6 + 24 * i, widgetwidth, 20, Component.m_237115_("automining.options.savetool").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isSave_tool())), (button) -> {
                ClientProxy.miningOptions.setSave_tool(!(ClientProxy.miningOptions.isSave_tool()));
                button.m_93666_(Component.m_237115_("automining.options.savetool").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isSave_tool())));
            }));
            ++i;

            this.m_142416_(new Button(xPos, this.f_96544_ / 6 + 24 * (i ), widgetwidth, 20, Component.m_237115_("automining.options.notoolBlocks").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isBreakNonToolBlocks())), (button) -> {
                ClientProxy.miningOptions.setBreakNonToolBlocks(!(ClientProxy.miningOptions.isBreakNonToolBlocks()));
                button.m_93666_(Component.m_237115_("automining.options.notoolBlocks").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isBreakNonToolBlocks())));
            }));

            i = i + 1;

            this.m_142416_(new Button(xPos, this.f_96544_ / 6 + 24 * (i ), widgetwidth, 20, Component.m_237115_("automining.options.saveMining").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isSaveMining())), (button) -> {
                ClientProxy.miningOptions.setSaveMining(!(ClientProxy.miningOptions.isSaveMining()));
                button.m_93666_(Component.m_237115_("automining.options.saveMining").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isSaveMining())));
            }));

            i = i + 1;

            this.m_142416_(new Button(xPos, this.f_96544_ / 6 + 24 * (i ), widgetwidth, 20, Component.m_237115_("automining.options.epicFood").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isEpicFood())), (button) -> {
                ClientProxy.miningOptions.setEpicFood(!(ClientProxy.miningOptions.isEpicFood()));
                button.m_93666_(Component.m_237115_("automining.options.epicFood").m_7220_(Util.booleanTextComponent(ClientProxy.miningOptions.isEpicFood())));
            }));

            i =  i +1;
        }


        // Fixed at row 7, below the lowest possible row (4), so its position does not depend on
        // simple mode.
        this.m_142416_(new Button((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * 7, widgetwidth, 20, CommonComponents.f_130655_, (button) -> {
            this.m_7379_();
        }));
    }

    public void m_7861_() {
        // Saves on this path too, so leaving the screen either way keeps the changes.
        this.options.save();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 16777215);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7379_() {
        // Options are saved before null is passed to the client, so the changes are in the config
        // first.
        options.save();
        this.f_96541_.m_91152_(null);
    }
}
