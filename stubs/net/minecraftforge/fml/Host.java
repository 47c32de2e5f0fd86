// Stand-in for Forge's mod loader and the server's start: the host's start.
package net.minecraftforge.fml;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    public final IEventBus modBus = new IEventBus();
    public final IEventBus forgeBus = new IEventBus();
    public final Registry<CreativeModeTab> creativeModeTabs = new Registry<>(Registries.CREATIVE_MODE_TAB);
    // In the order Forge fires their registry events: blocks, then items, then the rest.
    public final List<Registry<?>> registries = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, creativeModeTabs,
            ForgeRegistries.POI_TYPES, ForgeRegistries.VILLAGER_PROFESSIONS);
    public final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        Host host = load();
        host.startServer(vanillaRegistries());
        for (Registry<?> registry : host.registries) {
            for (ResourceLocation id : registry.keySet()) {
                System.out.println(registry.key().location().path() + " " + id);
            }
        }
    }

    // Constructs the @Mod class that mods.toml names with the mod bus, puts the subscribers on their buses, fires the
    // registry events and builds the creative tabs.
    public static Host load() throws Exception {
        Host host = new Host();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        // Only the first modId in mods.toml is read, while FML loads each mod the file lists.
        modId.find();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                // Only a constructor taking the context is tried, while Forge also accepts a
                // no-argument constructor.
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(host.modBus));
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? host.modBus : host.forgeBus).register(type);
            }
        }
        for (Registry<?> registry : host.registries) {
            host.modBus.post(new RegisterEvent(registry));
        }
        for (CreativeModeTab tab : host.creativeModeTabs) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        }
        return host;
    }

    // The server's start: the trades of each profession, for villager levels 1 to 5, then ServerAboutToStartEvent.
    public MinecraftServer startServer(RegistryAccess.Frozen registryAccess) {
        List<VillagerProfession> professions = new ArrayList<>(List.of(VillagerProfession.FARMER));
        ForgeRegistries.VILLAGER_PROFESSIONS.forEach(professions::add);
        for (VillagerProfession profession : professions) {
            // Each level's list starts empty, and only FARMER and the registered professions are
            // asked; Forge fills in the vanilla trades first and asks every profession.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> levels = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                levels.put(level, new ArrayList<>());
            }
            forgeBus.post(new VillagerTradesEvent(levels, profession));
            trades.put(profession, levels);
        }
        MinecraftServer server = new MinecraftServer(registryAccess);
        forgeBus.post(new ServerAboutToStartEvent(server));
        return server;
    }

    // The plains village houses pool with two houses, and the empty processor list.
    public static RegistryAccess.Frozen vanillaRegistries() {
        Registry<StructureProcessorList> processors = new Registry<>(Registries.PROCESSOR_LIST);
        Holder<StructureProcessorList> empty = new Holder<>(new StructureProcessorList());
        processors.register(ResourceLocation.parse("empty"), empty.value());
        Registry<StructureTemplatePool> pools = new Registry<>(Registries.TEMPLATE_POOL);
        // The vanilla plains houses pool holds many more houses than these two.
        pools.register(ResourceLocation.parse("village/plains/houses"), new StructureTemplatePool(List.of(
                Pair.of(SinglePoolElement.legacy("village/plains/houses/plains_small_house_1", empty).apply(StructureTemplatePool.Projection.RIGID), 2),
                Pair.of(SinglePoolElement.legacy("village/plains/houses/plains_medium_house_1", empty).apply(StructureTemplatePool.Projection.RIGID), 3))));
        return new RegistryAccess.Frozen(List.of(pools, processors));
    }

    // A villager at a block takes the profession whose job site accepts the point of interest holding the block's state.
    public static Optional<VillagerProfession> professionAt(BlockState state) {
        for (PoiType poi : ForgeRegistries.POI_TYPES) {
            for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
                if (poi.is(state) && profession.acquirableJobSite().test(new Holder<>(poi))) {
                    return Optional.of(profession);
                }
            }
        }
        return Optional.empty();
    }
}
