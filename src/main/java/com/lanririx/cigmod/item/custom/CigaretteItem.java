package com.lanririx.cigmod.item.custom;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CigaretteItem extends Item {
    public CigaretteItem(Properties properties) {
        super(properties);
    }

    //// Called when item stops being used by entity
    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        super.releaseUsing(stack, level, livingEntity, timeLeft);
    }

    //// Called when the item has been used for its full duration
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {

        return super.finishUsingItem(stack, level, livingEntity);
    }

    //// How long will the item be used until something ^ happens
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 100 ticks is 5 seconds. finishUsingItem runs only if the use is held that long, while
        // releaseUsing runs on an early stop.
        return 100; // 20 ticks is second
    }

    //// defines animation of the usage
    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    //// Used to use the item
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Starting the use timer is what makes onUseTick, getUseDuration and the BOW pose apply.
        // Without it the item does nothing while held.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(itemStack);
    }

    //// runs on tick while item uses
    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        // Particles are only drawn on the client. The modulo test spawns smoke at an uneven
        // rhythm: counting down from 100 it fires at 100, 96, 95, 90, 85, 84, 80. A value such as
        // 90 that meets both tests still spawns only one puff.
        if (level.isClientSide() && (remainingUseDuration % 5 == 0 || remainingUseDuration % 6 == 0)) {
            // Get player's eye position and look direction
            Vec3 eyePos = livingEntity.getEyePosition(1.0F);
            Vec3 lookVec = livingEntity.getLookAngle();

            // Adjust smoke starting position
            double offsetX = lookVec.x * 0.4; // closer to lips
            // The puff starts 0.4 blocks ahead along the look direction and 0.25 below eye height.
            double offsetY = lookVec.y * 0.4 - 0.25; // align with mouth height
            double offsetZ = lookVec.z * 0.4;

            // Add slight randomness for realism
            offsetX += (Math.random() - 0.5) * 0.1;
            // The jitter is up to ±0.05 sideways and ±0.025 vertically. Vertical is halved so the
            // smoke stays at mouth level.
            offsetY += (Math.random() - 0.5) * 0.05;
            offsetZ += (Math.random() - 0.5) * 0.1;

            // Spawn particle near mouth
            level.addParticle(
                    ParticleTypes.CAMPFIRE_COSY_SMOKE,
                    eyePos.x + offsetX,
                    eyePos.y + offsetY,
                    eyePos.z + offsetZ,
                    0, 0.1, 0 // upward drift
            );
        }
    }
}
