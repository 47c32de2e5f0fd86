/*
 * Declares items under the cigmod namespace in one deferred register; each item is built by a
 * supplier that runs only after register hands the register to an event bus. Cigarette variants
 * subclass CigaretteItem anonymously and override releaseUsing. Each override calls the parent
 * first, then in most variants grants effects if the item was used for more than 60 ticks, and
 * finally consumes or damages the stack. Pack items take a cigarette's RegistryObject rather than
 * a built item, and TOBACCO_SEEDS reads from the block register, so these entries depend on
 * registration having run.
 */
package com.lanririx.cigmod.item;

import com.lanririx.cigmod.block.ModBlock;
import com.lanririx.cigmod.item.custom.CigaretteItem;
import com.lanririx.cigmod.item.custom.CigarettePackItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItem {
    /**
     * Every entry lands in the cigmod namespace, so each name below becomes an id such as
     * cigmod:tobacco_leaf, and names must be unique within this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "cigmod");

    public static final RegistryObject<Item> TOBACCO_LEAF = ITEMS.register("tobacco_leaf",
        () -> new Item(new Item.Properties()));

    /**
     * ItemNameBlockItem places the tobacco crop block while keeping the item's own name. The block
     * is looked up only when this supplier runs during item registration, which comes after block
     * registration.
     */
    public static final RegistryObject<Item> TOBACCO_SEEDS = ITEMS.register("tobacco_seeds",
        () -> new ItemNameBlockItem(ModBlock.TOBACCO_CROP.get(), new Item.Properties()));

    /**
     * Eating this always applies level I Poison for 200 ticks (10 seconds), because the chance is
     * 1f.
     */
    public static final RegistryObject<Item> DRIED_TOBACCO_LEAF = ITEMS.register("dried_tobacco_leaf",
        () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(-1).saturationModifier(0.2f).effect(
            new MobEffectInstance(MobEffects.POISON, 200, 0), 1f).build())));

    /**
     * Unlike the branded cigarettes, this one carries food properties with alwaysEdible, so it can
     * be eaten on a full hunger bar; its override grants no effects of its own.
     */
    public static final RegistryObject<Item> BASE_CIGARETTE = ITEMS.register("base_cigarette",
        () -> new CigaretteItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.2f)
            .alwaysEdible().build()).stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);
                // The single item is used up however briefly it was held, because no elapsed-time
                // check guards this shrink.
                pStack.shrink(1);
            }
        });

    /**
     * The pack receives the RegistryObject holder rather than a built item, so the cigarette it
     * refers to is resolved through the holder instead of being fixed here.
     */
    public static final RegistryObject<Item> BASE_CIGARETTE_PACK = ITEMS.register("base_cigarette_pack",
        () -> new CigarettePackItem(new Item.Properties().stacksTo(1), BASE_CIGARETTE));

    /**
     * Same setup as BASE_CIGARETTE under its own id; in this file the two differ only in name.
     */
    public static final RegistryObject<Item> BASE_CIGARETTE_SHORT = ITEMS.register("base_cigarette_short",
        () -> new CigaretteItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.2f)
            .alwaysEdible().build()).stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                pStack.shrink(1);
            }
        });

    /**
     * Effects apply only when held over 60 ticks by a Player, but the stack
     * shrinks either way. Durations are in ticks, so 750 is 37.5 seconds. Amplifiers count from 0,
     * so 4 gives Luck V and 16 gives Hunger XVII.
     */
    public static final RegistryObject<Item> CARAMUL_CIGARETTE_YELLOW = ITEMS.register("caramul_cigarette_yellow",
        () -> new CigaretteItem(new Item.Properties().stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                // The elapsed use time is getUseDuration minus pTimeLeft. For example, a duration
                // of 100 with 30 left gives 70, which passes, while exactly 60 fails because the
                // test is strict.
                if( getUseDuration(pStack, pLivingEntity) - pTimeLeft > 60 && pLivingEntity instanceof Player player )
                {
                    player.addEffect(new MobEffectInstance(MobEffects.LUCK, 750, 4));
                    player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 16));
                }

                pStack.shrink(1);
            }
        }
    );

    public static final RegistryObject<Item> CARAMUL_CIGARETTE_BLUE = ITEMS.register("caramul_cigarette_blue",
        () -> new CigaretteItem(new Item.Properties().stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                if( getUseDuration(pStack, pLivingEntity) - pTimeLeft > 60 && pLivingEntity instanceof Player player )
                {
                    // Speed V for 37.5 seconds, paired with Nausea IV for 375 ticks, which is half
                    // as long at 18.75 seconds.
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 750, 4));
                    player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 375, 3));
                }

                pStack.shrink(1);
            }
        }
    );

    public static final RegistryObject<Item> MAROBRO_CIGARETTE_SHORT_RED = ITEMS.register("marobro_cigarette_short_red",
        () -> new CigaretteItem(new Item.Properties().stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                if( getUseDuration(pStack, pLivingEntity) - pTimeLeft > 60 && pLivingEntity instanceof Player player )
                {
                    // Haste VI for 600 ticks (30 seconds); the full-length red variant below
                    // doubles the duration and raises the level to Haste XI.
                    player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 600, 5));
                }

                pStack.shrink(1);
            }
        }
    );

    public static final RegistryObject<Item> MAROBRO_CIGARETTE_RED = ITEMS.register("marobro_cigarette_red",
        () -> new CigaretteItem(new Item.Properties().stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                if( getUseDuration(pStack, pLivingEntity) - pTimeLeft > 60 && pLivingEntity instanceof Player player )
                {
                    // 1200 ticks is 60 seconds, twice the short variant.
                    player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 1200, 10));
                }

                pStack.shrink(1);
            }
        }
    );

    /**
     * The strongest variant: it grants nine effects after more than 60 ticks of use, and its
     * isFoil override makes it always show the enchantment glint.
     */
    public static final RegistryObject<Item> GOLDEN_CIGARETTE = ITEMS.register("golden_cigarette",
        () -> new CigaretteItem(new Item.Properties().stacksTo(1)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                if( getUseDuration(pStack, pLivingEntity) - pTimeLeft > 60 && pLivingEntity instanceof Player player  )
                {
                    // Regeneration IX for 75 seconds. Water Breathing and Fire Resistance last
                    // 6000 ticks (five minutes), while Blindness lasts only 100 ticks (five
                    // seconds).
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 1500, 8));
                    player.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1200, 1));
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1200, 3));
                    player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 6000, 1));
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
                    player.addEffect(new MobEffectInstance(MobEffects.JUMP, 1200, 2));
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 2));
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 200, 5));
                    player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 800, 2));
                }

                // The stack is consumed whether or not the effects were granted.
                pStack.shrink(1);

            }

            @Override
            public boolean isFoil(ItemStack pStack) {
                return true;
            }
        }
    );

    /**
     * A plain item with no use behaviour defined in this file.
     */
    public static final RegistryObject<Item> EMPTY_WOODEN_PIPE = ITEMS.register("empty_wooden_pipe",
        () -> new Item(new Item.Properties().stacksTo(1)));

    /**
     * durability(20) lets the pipe take 20 points of damage. It is worn down one point per release
     * instead of being shrunk, so about 20 uses break it.
     */
    public static final RegistryObject<Item> WOODEN_PIPE = ITEMS.register("wooden_pipe",
        () -> new CigaretteItem(new Item.Properties().stacksTo(1).durability(20)) {
            @Override
            public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
                super.releaseUsing(pStack, pLevel, pLivingEntity, pTimeLeft);

                if(getUseDuration(pStack, pLivingEntity) - pTimeLeft > 60 && pLivingEntity instanceof Player player )
                {
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 0));
                    player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 700, 1));
                    player.addEffect(new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 300, 0));
                }

                // Damage is changed only on the logical server, whose stack state is
                // authoritative. The point is taken on every release, even when the 60-tick
                // effects did not fire.
                if(!pLevel.isClientSide())
                {
                    pStack.hurtAndBreak(1, pLivingEntity, EquipmentSlot.MAINHAND);
                }
            }
        }
    );

    //cigarette packs

    public static final RegistryObject<Item> MAROBRO_CIGARETTE_RED_PACK = ITEMS.register("marobro_cigarette_red_pack",
        () -> new CigarettePackItem(new Item.Properties().stacksTo(1), MAROBRO_CIGARETTE_RED));

    /**
     * Each pack is linked to its cigarette through that cigarette's holder; this one points at
     * MAROBRO_CIGARETTE_SHORT_RED.
     */
    public static final RegistryObject<Item> MAROBRO_CIGARETTE_RED_SHORT_PACK = ITEMS.register("marobro_cigarette_red_short_pack",
        () -> new CigarettePackItem(new Item.Properties().stacksTo(1), MAROBRO_CIGARETTE_SHORT_RED));

    public static final RegistryObject<Item> CARAMUL_CIGARETTE_YELLOW_PACK = ITEMS.register("caramul_cigarette_yellow_pack",
        () -> new CigarettePackItem(new Item.Properties().stacksTo(1), CARAMUL_CIGARETTE_YELLOW));

    public static final RegistryObject<Item> CARAMUL_CIGARETTE_BLUE_PACK = ITEMS.register("caramul_cigarette_blue_pack",
        () -> new CigarettePackItem(new Item.Properties().stacksTo(1), CARAMUL_CIGARETTE_BLUE));



    /**
     * Must be called with the mod event bus during setup. Until this register has fired, get() on
     * any holder above cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
