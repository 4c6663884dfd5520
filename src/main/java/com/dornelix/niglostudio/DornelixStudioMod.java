/*
 * Registers the mod's crafting station block, its item, block entity and menu, ten copper and
 * emerald tools, and a creative tab, all through deferred registers that the constructor attaches
 * to the mod event bus. The constructor also adds listeners that place the tools into vanilla
 * creative tabs, add a recipe provider during data generation, and register three network payload
 * types. Client-only registration lives in the nested subscriber: it binds the menu type to its
 * screen and tints the tool items. Every holder here resolves through get() only after its
 * register has fired on the bus.
 */
package com.dornelix.niglostudio;

import com.mojang.logging.LogUtils;
import com.dornelix.niglostudio.network.BlockDataPacket;
import com.dornelix.niglostudio.network.InventoryActionPacket;
import com.dornelix.niglostudio.network.VeinMinerPacket;
import com.dornelix.niglostudio.world.CraftingStationBlock;
import com.dornelix.niglostudio.world.CraftingStationBlockEntity;
import com.dornelix.niglostudio.world.CraftingStationMenu;
import com.dornelix.niglostudio.world.ModTiers;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(DornelixStudioMod.MODID)
public class DornelixStudioMod {
    /**
     * Shared namespace for every deferred register, the creative tab title key and the payload
     * registrar, so renaming it moves every registry id.
     */
    public static final String MODID = "ile_de_niglostudio_v2";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITIES = 
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);
    public static final DeferredRegister<net.minecraft.world.inventory.MenuType<?>> MENUS = 
        DeferredRegister.create(Registries.MENU, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Blocks
    public static final DeferredBlock<Block> CRAFTING_STATION = BLOCKS.register("crafting_station", () -> new CraftingStationBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WOOD)
                    .strength(2.5f)
                    .noOcclusion()
    ));
    /**
     * The block is fetched inside the supplier, so the lookup is deferred until items register,
     * which the game does after blocks.
     */
    public static final DeferredItem<Item> CRAFTING_STATION_ITEM = ITEMS.register("crafting_station", () -> new BlockItem(CRAFTING_STATION.get(), new Item.Properties()));

    // Tools & Weapons
    public static final DeferredItem<net.minecraft.world.item.SwordItem> COPPER_SWORD = ITEMS.register("copper_sword", () -> new net.minecraft.world.item.SwordItem(ModTiers.COPPER, new Item.Properties().attributes(net.minecraft.world.item.SwordItem.createAttributes(ModTiers.COPPER, 3, -2.4f))));
    /**
     * The same speed rule gives 4.0 - 2.8 = 1.2 for pickaxes and 4.0 - 3.2 = 0.8 for the copper
     * axe.
     */
    public static final DeferredItem<net.minecraft.world.item.PickaxeItem> COPPER_PICKAXE = ITEMS.register("copper_pickaxe", () -> new net.minecraft.world.item.PickaxeItem(ModTiers.COPPER, new Item.Properties().attributes(net.minecraft.world.item.PickaxeItem.createAttributes(ModTiers.COPPER, 1f, -2.8f))));
    public static final DeferredItem<net.minecraft.world.item.AxeItem> COPPER_AXE = ITEMS.register("copper_axe", () -> new net.minecraft.world.item.AxeItem(ModTiers.COPPER, new Item.Properties().attributes(net.minecraft.world.item.AxeItem.createAttributes(ModTiers.COPPER, 6f, -3.2f))));
    public static final DeferredItem<net.minecraft.world.item.ShovelItem> COPPER_SHOVEL = ITEMS.register("copper_shovel", () -> new net.minecraft.world.item.ShovelItem(ModTiers.COPPER, new Item.Properties().attributes(net.minecraft.world.item.ShovelItem.createAttributes(ModTiers.COPPER, 1.5f, -3f))));
    /**
     * A negative damage value offsets the tier bonus, and a speed of -0.5 leaves hoes at 3.5
     * attacks per second.
     */
    public static final DeferredItem<net.minecraft.world.item.HoeItem> COPPER_HOE = ITEMS.register("copper_hoe", () -> new net.minecraft.world.item.HoeItem(ModTiers.COPPER, new Item.Properties().attributes(net.minecraft.world.item.HoeItem.createAttributes(ModTiers.COPPER, -2f, -0.5f))));
    
    /**
     * The emerald set raises the extra damage of the sword, axe and shovel by one step over
     * copper; the emerald axe's -3.0 gives 1.0 attack per second.
     */
    public static final DeferredItem<net.minecraft.world.item.SwordItem> EMERALD_SWORD = ITEMS.register("emerald_sword", () -> new net.minecraft.world.item.SwordItem(ModTiers.EMERALD, new Item.Properties().attributes(net.minecraft.world.item.SwordItem.createAttributes(ModTiers.EMERALD, 4, -2.4f))));
    public static final DeferredItem<net.minecraft.world.item.PickaxeItem> EMERALD_PICKAXE = ITEMS.register("emerald_pickaxe", () -> new net.minecraft.world.item.PickaxeItem(ModTiers.EMERALD, new Item.Properties().attributes(net.minecraft.world.item.PickaxeItem.createAttributes(ModTiers.EMERALD, 1f, -2.8f))));
    public static final DeferredItem<net.minecraft.world.item.AxeItem> EMERALD_AXE = ITEMS.register("emerald_axe", () -> new net.minecraft.world.item.AxeItem(ModTiers.EMERALD, new Item.Properties().attributes(net.minecraft.world.item.AxeItem.createAttributes(ModTiers.EMERALD, 7f, -3f))));
    public static final DeferredItem<net.minecraft.world.item.ShovelItem> EMERALD_SHOVEL = ITEMS.register("emerald_shovel", () -> new net.minecraft.world.item.ShovelItem(ModTiers.EMERALD, new Item.Properties().attributes(net.minecraft.world.item.ShovelItem.createAttributes(ModTiers.EMERALD, 2f, -3f))));
    /**
     * A speed modifier of 0 keeps the base 4.0 attacks per second.
     */
    public static final DeferredItem<net.minecraft.world.item.HoeItem> EMERALD_HOE = ITEMS.register("emerald_hoe", () -> new net.minecraft.world.item.HoeItem(ModTiers.EMERALD, new Item.Properties().attributes(net.minecraft.world.item.HoeItem.createAttributes(ModTiers.EMERALD, -4f, 0f))));

    /**
     * Only crafting station blocks may host this block entity; build(null) registers it without a
     * data fixer type.
     */
    public static final DeferredHolder<net.minecraft.world.level.block.entity.BlockEntityType<?>, net.minecraft.world.level.block.entity.BlockEntityType<CraftingStationBlockEntity>> CRAFTING_STATION_BE = BLOCK_ENTITIES.register("crafting_station",
            () -> net.minecraft.world.level.block.entity.BlockEntityType.Builder.of(CraftingStationBlockEntity::new, CRAFTING_STATION.get()).build(null));

    /**
     * IMenuTypeExtension.create passes the extra buffer sent when the menu opens to the
     * CraftingStationMenu constructor, so the client copy can be built from server data.
     */
    public static final DeferredHolder<net.minecraft.world.inventory.MenuType<?>, net.minecraft.world.inventory.MenuType<CraftingStationMenu>> CRAFTING_STATION_MENU =
        MENUS.register("crafting_station", () -> IMenuTypeExtension.create(CraftingStationMenu::new));

    // Creative Tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.ile_de_niglostudio_v2"))
            .icon(() -> CRAFTING_STATION_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Fixes the mod tab's order: station first, then the copper tools, then the
                // emerald tools.
                output.accept(CRAFTING_STATION_ITEM.get());
                output.accept(COPPER_SWORD.get());
                output.accept(COPPER_PICKAXE.get());
                output.accept(COPPER_AXE.get());
                output.accept(COPPER_SHOVEL.get());
                output.accept(COPPER_HOE.get());
                output.accept(EMERALD_SWORD.get());
                output.accept(EMERALD_PICKAXE.get());
                output.accept(EMERALD_AXE.get());
                output.accept(EMERALD_SHOVEL.get());
                output.accept(EMERALD_HOE.get());
            }).build());

    /**
     * Each deferred register must be attached here, during mod construction; an unattached
     * register never adds its entries, and get() on its holders then fails.
     */
    public DornelixStudioMod(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::registerNetworking);
        modEventBus.addListener(this::gatherData);
        modEventBus.addListener(this::addCreative);
    }

    private void addCreative(net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent event) {
        // The copper and emerald axes go into both the combat and tools tabs, so each also appears
        // in the tab's second block below.
        if (event.getTabKey().equals(net.minecraft.world.item.CreativeModeTabs.COMBAT)) {
            event.accept(COPPER_SWORD.get());
            event.accept(COPPER_AXE.get());
            event.accept(EMERALD_SWORD.get());
            event.accept(EMERALD_AXE.get());
        }
        if (event.getTabKey().equals(net.minecraft.world.item.CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            event.accept(COPPER_PICKAXE.get());
            event.accept(COPPER_AXE.get());
            event.accept(COPPER_SHOVEL.get());
            event.accept(COPPER_HOE.get());
            event.accept(EMERALD_PICKAXE.get());
            event.accept(EMERALD_AXE.get());
            event.accept(EMERALD_SHOVEL.get());
            event.accept(EMERALD_HOE.get());
        }
    }

    /**
     * The recipe provider runs only when server data is requested, and it gets the registry lookup
     * future for resolving entries while generating.
     */
    private void gatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        PackOutput output = gen.getPackOutput();
        gen.addProvider(event.includeServer(), new com.dornelix.niglostudio.datagen.ModRecipeProvider(output, event.getLookupProvider()));
    }

    private void registerNetworking(RegisterPayloadHandlersEvent event) {
        // The registrar is scoped to MODID, the namespace these payload types are declared under.
        final PayloadRegistrar registrar = event.registrar(MODID);
        // commonBidirectional accepts this payload in both the configuration and play phases, in
        // either direction, and hands it to the static handler.
        registrar.commonBidirectional(VeinMinerPacket.TYPE, VeinMinerPacket.STREAM_CODEC,
                (payload, context) -> VeinMinerPacket.handle(payload, context));
        // Unlike the other two, this payload is registered for the play phase only, so it cannot
        // be sent during configuration.
        registrar.playBidirectional(
                BlockDataPacket.TYPE,
                BlockDataPacket.STREAM_CODEC,
                (payload, context) -> BlockDataPacket.handle(payload, context)
        );
        registrar.commonBidirectional(
                InventoryActionPacket.TYPE,
                InventoryActionPacket.STREAM_CODEC,
                (payload, context) -> InventoryActionPacket.handle(payload, context)
        );
    }

    /**
     * Restricted to the client distribution, so the screen and color classes are never loaded on a
     * dedicated server.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterScreens(RegisterMenuScreensEvent event) {
            // The screen factory receives the menu already built from CRAFTING_STATION_MENU, along
            // with the player inventory and title.
            event.register(CRAFTING_STATION_MENU.get(), (menu, inventory, title) -> new com.dornelix.niglostudio.world.CraftingStationScreen(menu, inventory, title));
        }

        @SubscribeEvent
        public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
            final int copperColor = 0xFFB46E4B;
            final int emeraldColor = 0xFF4DDF8F;

            // Only tint index 0 takes the copper color; any other layer gets 0xFFFFFFFF, a
            // multiplier that leaves its texture unchanged.
            event.register((stack, tintIndex) -> tintIndex == 0 ? copperColor : 0xFFFFFFFF,
                    COPPER_SWORD.get(), COPPER_PICKAXE.get(), COPPER_AXE.get(), COPPER_SHOVEL.get(), COPPER_HOE.get());
            
            // The emerald tools reuse the same index rule with their own color, so each set
            // differs only in the colour applied to that layer.
            event.register((stack, tintIndex) -> tintIndex == 0 ? emeraldColor : 0xFFFFFFFF,
                    EMERALD_SWORD.get(), EMERALD_PICKAXE.get(), EMERALD_AXE.get(), EMERALD_SHOVEL.get(), EMERALD_HOE.get());
        }
    }
}
