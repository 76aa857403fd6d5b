// Stand-in for Minecraft's Zombie, with a player target goal of its own.
package net.minecraft.world.entity.monster;

public class Zombie extends net.minecraft.world.entity.Mob {
    public Zombie() { f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, true)); }
}
