// Remplace Minecraft.
package net.minecraft.commands;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

/**
 * Returns the stored player, possibly null, where Minecraft throws for non-player sources.
 */
public record CommandSourceStack(ServerPlayer getPlayerOrException) {
    public void sendFailure(Component message) { getPlayerOrException.sendSystemMessage(message.withStyle(ChatFormatting.RED)); }
}
