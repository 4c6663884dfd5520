// Remplace Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = register("chest");
    public static final BlockEntityType<AbstractFurnaceBlockEntity> FURNACE = register("furnace");

    private static <T extends BlockEntity> BlockEntityType<T> register(String name) {
        return BuiltInRegistries.BLOCK_ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new BlockEntityType<>());
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        /**
         * The factory and valid blocks are dropped, so the built type cannot create anything or
         * check blocks, unlike Minecraft.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(); }
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(); }
    }
}
