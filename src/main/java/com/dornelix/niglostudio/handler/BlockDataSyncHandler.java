/*
 * On the server, every fifth tick of each player, finds the block the player is looking at within
 * 8 blocks and sends that player a BlockDataPacket describing it. For a furnace it reads cooking
 * progress through the furnace's private data accessor, fetched by reflection and cached in a
 * static Field. For any container it copies up to ten non-empty stacks. A packet goes out only
 * when there is progress or at least one item to report.
 */
package com.dornelix.niglostudio.handler;

import com.dornelix.niglostudio.network.BlockDataPacket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2")
public class BlockDataSyncHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side players fail this check, so the work and the packet sending happen only on
        // the server.
        if (event.getEntity() instanceof ServerPlayer player) {
            // On vérifie moins souvent (toutes les 5 ticks) pour économiser le CPU
            if (player.tickCount % 5 != 0) return;

            syncLookedBlock(player);
        }
    }

    private static void syncLookedBlock(ServerPlayer player) {
        Level level = player.level();
        // On récupère le bloc regardé (distance de 8 blocs)
        HitResult hit = player.pick(8.0d, 0.0f, false);

        // Misses and entity hits send nothing.
        if (hit.getType() == HitResult.Type.BLOCK) {
            // On utilise le transtypage (BlockHitResult) car Type.BLOCK nous garantit que c'en est un
            BlockPos pos = ((BlockHitResult) hit).getBlockPos();
            // Plain blocks have no block entity, so this is null; both instanceof checks below
            // then fail and no packet is sent.
            BlockEntity be = level.getBlockEntity(pos);

            // Package de données à envoyer
            float progress = -1.0f;
            List<ItemStack> items = new ArrayList<>();

            if (be instanceof AbstractFurnaceBlockEntity furnace) {
                ContainerData data = getFurnaceData(furnace);
                // A total time of zero means the furnace is idle, and skipping it also avoids
                // dividing by zero below.
                if (data != null && data.get(AbstractFurnaceBlockEntity.DATA_COOKING_TOTAL_TIME) > 0) { // Si un four est actif
                    int current = data.get(AbstractFurnaceBlockEntity.DATA_COOKING_PROGRESS);
                    int max = data.get(AbstractFurnaceBlockEntity.DATA_COOKING_TOTAL_TIME);
                    // For example, 50 ticks done out of 200 gives 0.25.
                    progress = (float) current / max;
                }
            }

            // Récupération du contenu du conteneur (limité à 10 stacks)
            if (be instanceof Container container) {
                for (int i = 0; i < container.getContainerSize(); i++) {
                    ItemStack stack = container.getItem(i);
                    if (!stack.isEmpty()) {
                        items.add(stack.copy());
                        // Empty slots do not count toward the limit, so the scan can go past slot
                        // 10 but stops at the tenth stack found.
                        if (items.size() >= 10) break;
                    }
                }
            }

            // A furnace at zero progress with empty slots sends nothing, while a plain container
            // with items sends progress -1.
            if (progress > 0 || !items.isEmpty()) {
                PacketDistributor.sendToPlayer(player, new BlockDataPacket(pos, progress, items));
            }
        }
    }

    /**
     * Shared across all players and calls; if the lookup fails it stays null and the lookup is
     * tried again on the next call.
     */
    private static Field dataField = null;

    private static ContainerData getFurnaceData(AbstractFurnaceBlockEntity furnace) {
        try {
            if (dataField == null) {
                // Accès par réflexion au champ 'dataAccess' du four
                dataField = AbstractFurnaceBlockEntity.class.getDeclaredField("dataAccess");
                dataField.setAccessible(true);
            }
            // The accessor reads the furnace's live fields, so the values read here are current
            // for this tick.
            return (ContainerData) dataField.get(furnace);
        } catch (Exception e) {
            // Champ inaccessible : pas de données de progression
            return null;
        }
    }
}
