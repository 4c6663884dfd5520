// Remplace Minecraft.
package net.minecraft.client.gui;

import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Gui {
    public void render(GuiGraphics guiGraphics) { NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics)); }
}
