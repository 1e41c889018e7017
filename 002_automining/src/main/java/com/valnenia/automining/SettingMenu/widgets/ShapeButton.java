/*
 * A settings button whose icon cycles through the Icon values. A left click steps to the next
 * icon, a right click to the previous, and each click writes the new shape to AutoMining.options
 * and rebuilds the label from the stored shape. Drawing lays down the button sprite first and then
 * the icon's grid of small squares near the right edge. When icon is null, getIcon falls back to
 * Square.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9848;

public class ShapeButton extends CircleButton {
    public Icon icon;

    public ShapeButton(int sizeX, int sizeY, Icon selectedShape) {
        // The press callback is null because buttonClick is overridden here and never calls
        // onPress.
        super(sizeX, sizeY, class_2561.method_43471("automining.options.shape").method_10852(class_2561.method_43471("automining." + selectedShape)), null, DEFAULT_NARRATION);
        this.icon = selectedShape;
    }

    protected ShapeButton(CircleButton.Builder builder) {
        super(builder);
    }

    @Override
    protected void method_75752(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_52707(class_10799.field_56883, SPRITES.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        this.method_75793(guiGraphics.method_75787(this, class_332.class_12228.field_63850));
        this.renderShape(guiGraphics);
    }

    public int getFGColor() {
        return this.field_22763 ? 16777215 : 10526880;
    }

    /**
     * Finds the current index by linear search and wraps past the end, so with three values index
     * 2 goes to 0; a null icon becomes Square.
     */
    public void nextIcon(){
        if(this.icon != null){
            int i = 0;
            Icon[] icons = Icon.values();
            for(; i<icons.length;i++){
                if(icons[i] == this.icon){
                    break;
                }
            }
            i++;
            if(i >= icons.length){
                i=0;
            }
            this.icon = icons[i];
        }else{
            this.icon = Icon.Square;
        }

    }

    public Icon getIcon(){
        if(this.icon == null){
            this.icon = Icon.Square;
        }
        return this.icon;
    }

    // positions 0..8 form a 3x3 grid: column = value / 3, row = value % 3
    private void renderShape(class_332 guiGraphics){
        Icon icon = this.getIcon();
        for(int i=0;i< icon.getPos().length;i++){
            int value = icon.getPos()[i];
            int x = (value/3);
            int y = (value%3);
            // Cells sit two units apart, from 2 to 6, where one unit is a tenth of the button
            // height.
            this.renderSquare(guiGraphics, 2+2*x, 2+2*y);
        }
    }

    private void renderSquare(class_332 guiGraphics, int x, int y){
        // Alpha is scaled to 0..255 and shifted into the top byte; the shift binds tighter than |,
        // so the colour bits stay below it.
        int color = this.getFGColor() | class_3532.method_15386(this.field_22765 * 255.0F) << 24;
        // With height 20, one unit is 2 pixels and each square is 4 pixels, so columns start 36,
        // 32 and 28 pixels left of the right edge and rows start 4, 8 and 12 pixels below the top.
        guiGraphics.method_73198(this.method_46426() + this.method_25368() + (x-20)*this.field_22759/10, this.method_46427() + y*this.field_22759/10, this.field_22759/5, this.field_22759/5, color);
    }

    private int getTextureY() {
        int i = 1;
        if (!this.field_22763) {
            i = 0;
        } else if (this.method_25367()) {
            i = 2;
        }

        return 46 + i * 20;
    }

    @Override
    public void buttonClick(boolean isRightclick){
        if(isRightclick){
            this.icon = this.icon.previous();
        }else {
            this.icon = this.icon.next();
        }
        AutoMining.options.setShape(this.icon);
        // The label is rebuilt from the shape read back from options, not directly from icon.
        this.method_25355(class_2561.method_43471("automining.options.shape").method_10852(class_2561.method_43471("automining." + AutoMining.options.getShape())));
    }
}
