/*
 * Exercises the mod through the stub Forge buses and a stub server level. The mod is built once,
 * so its listeners stay on the static EVENT_BUS for the whole run, while each test gets its own
 * level. Each test adds entities with add, which posts a join event, then posts setup, level-tick
 * or hurt events. It then checks the goals, effects and targets left on the zombies.
 */
package com.norbeto.revampedzomai;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.Assert.*;

import com.norbeto.revampedzomai.ai.TimeConditionalAttackGoal;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.LevelTickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.Test;

public class RevampedZomAITest {
    // Forge's bus is one per JVM and the tick counter static: the mod is constructed once.
    static final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
    static { new RevampedZomAI(context); }
    /**
     * JUnit makes a new instance per test, so each test starts with an empty server-side level
     * (first argument false) whose day time is 0.
     */
    final Level level = new Level(false, Level.f_46428_);

    <E extends Entity> E add(E entity, double x) { return level.add(entity, x, 64, 0); }

    /**
     * Goals come back in insertion order because the selector is a LinkedHashMap; the cast is
     * unchecked, so a wrong index only fails where the result is used.
     */
    static <G> G goal(Zombie zombie, int index) { return (G) zombie.f_21346_.keySet().toArray()[index]; }

    void ticks(long dayTime, Phase phase) {
        // Day time is set before posting, so all 100 events in the batch see the same time.
        level.dayTime = dayTime;
        for (int i = 0; i < 100; i++) EVENT_BUS.post(new LevelTickEvent(phase, level));
    }

    @Test public void loadsAndLogsSetup() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Stderr is captured while setup runs so the expected message can be searched for, and it
        // is restored before the asserts so a failure still reports normally.
        System.setErr(new PrintStream(log));
        context.getModEventBus().post(new FMLCommonSetupEvent());
        System.setErr(err);
        assertTrue(log.toString().contains("RevampedZomAI Setup Complete. Passive Day / Aggressive Night Mode"));
        // The stub constructor gives a zombie one goal; after joining a server level it must hold
        // 4.
        assertEquals(4, add(new Zombie(), 0).f_21346_.size());
    }

    @Test public void onlyServerZombiesGetTheTargetGoals() {
        Zombie zombie = add(new Zombie(), 0);
        assertArrayEquals(new Object[] {1, 2, 3, 4}, zombie.f_21346_.values().toArray());
        // Only m_26044_ sets alertOthers in the stub, so non-null shows that call was made.
        assertNotNull(((HurtByTargetGoal) goal(zombie, 0)).alertOthers);
        // A zombie joining a client level keeps just the goal from its constructor.
        assertEquals(1, new Level(true, Level.f_46428_).add(new Zombie(), 0, 64, 0).f_21346_.size());
    }

    @Test public void playerGoalSearchesOnlyAtNight() {
        TimeConditionalAttackGoal<?> goal = goal(add(new Zombie(), 0), 1);
        Player player = add(new Player(), 3);
        // At 12999 and 25000 the goal must not pick the player 3 blocks away, at 13000 it must;
        // the loop leaves day time at 13000.
        for (long time : new long[] {12999, 25000, 13000}) {
            level.dayTime = time;
            assertEquals(time == 13000, goal.m_8036_() && goal.target == player);
        }
        // With the stub search's growth of 35, the zombie's box reaches x 35.3 while the player's
        // box starts at 99.7, so nothing is found even at night.
        player.x = 100;
        assertFalse(goal.m_8036_());
    }

    @Test public void zombiesAreBuffedByDayOnStartTicks() {
        Zombie zombie = add(new Zombie(), 0), strong = add(new Zombie(), 5);
        // Start-phase ticks at day time 0 should give the zombie f_19597_ at amplifier 2 and
        // f_19600_ at amplifier 0.
        ticks(0, Phase.START);
        assertEquals(2, zombie.m_21124_(f_19597_).m_19564_());
        assertEquals(0, zombie.m_21124_(f_19600_).m_19564_());
        // The stub replaces any existing instance, so strong now holds amplifier 1 whatever the
        // day ticks gave it.
        strong.m_7292_(new MobEffectInstance(f_19600_, 100, 1, false, false));
        ticks(13000, Phase.START);
        // Night start ticks should strip both effects from the zombie, and end-phase ticks at day
        // time 0 must not add them back; strong's amplifier-1 instance must survive.
        ticks(0, Phase.END);
        assertFalse(zombie.m_21023_(f_19597_) || zombie.m_21023_(f_19600_));
        assertEquals(1, strong.m_21124_(f_19600_).m_19564_());
    }

    @Test public void playerHitByDayTurnsNearbyZombiesOnThePlayer() {
        Zombie hurt = add(new Zombie(), 0), near = add(new Zombie(), 5), far = add(new Zombie(), 20);
        Player player = add(new Player(), 2);
        // Damage with no source, or from another zombie, must not change any target.
        for (Entity source : new Entity[] {null, near}) EVENT_BUS.post(new LivingHurtEvent(hurt, new DamageSource(source)));
        level.dayTime = 13000;
        EVENT_BUS.post(new LivingHurtEvent(hurt, new DamageSource(player)));
        assertTrue(hurt.target == null && near.target == null);
        level.dayTime = 0;
        EVENT_BUS.post(new LivingHurtEvent(hurt, new DamageSource(player)));
        // By day the hurt zombie and the one 5 blocks away turn on the player, but the one 20
        // blocks away does not, so the alert reach lies between those distances.
        assertTrue(hurt.target == player && near.target == player && far.target == null);
    }
}
