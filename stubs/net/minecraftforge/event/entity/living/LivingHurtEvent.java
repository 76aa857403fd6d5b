// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

/**
 * No damage amount and no cancelling here, unlike Forge's event.
 */
public record LivingHurtEvent(net.minecraft.world.entity.LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource) {}
