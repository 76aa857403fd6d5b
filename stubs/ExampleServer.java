// The start: plays Forge and a server for the mod. Not in the jar.
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import com.norbeto.revampedzomai.RevampedZomAI;
import com.norbeto.revampedzomai.ai.TimeConditionalAttackGoal;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExampleServer {
    public static void main(String[] args) {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "debug");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new RevampedZomAI(context);
        context.getModEventBus().post(new FMLCommonSetupEvent());
        Level level = new Level(false, Level.f_46428_);
        Zombie[] zombies = {level.add(new Zombie(), 0, 64, 0), level.add(new Zombie(), 4, 64, 0), level.add(new Zombie(), 100, 64, 0)};
        Player player = level.add(new Player(), 2, 64, 2);
        level.add(new Villager(), 8, 64, 8);
        level.add(new IronGolem(), -8, 64, -8);
        for (int step = 0; step < 3; step++) {
            level.dayTime = step < 2 ? 1000 : 14000;
            // The hurt event is posted directly and no damage is dealt, whereas Forge posts
            // LivingHurtEvent from inside the game's own damage handling.
            if (step == 1) EVENT_BUS.post(new LivingHurtEvent(zombies[0], new DamageSource(player)));
            else for (int i = 0; i < 200; i++) EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.values()[i % 2], level));
            System.out.println("== day time " + level.dayTime + (step == 1 ? ": the player hits the zombie at x=0" : ": 100 ticks"));
            for (Zombie z : zombies) {
                String line = name(z) + ": slowness " + (z.m_21023_(f_19597_) ? z.m_21124_(f_19597_).m_19564_() : "none") + ", strength "
                    + (z.m_21023_(f_19600_) ? z.m_21124_(f_19600_).m_19564_() : "none") + ", target " + name(z.target);
                for (var goal : z.f_21346_.entrySet()) line += "; " + goal.getValue() + " " + goal.getKey().getClass().getSimpleName()
                    + (goal.getKey() instanceof TimeConditionalAttackGoal<?> g ? " picks " + (g.m_8036_() ? name(g.target) : "nothing") : "");
                System.out.println(line);
            }
        }
    }

    static String name(Entity e) { return e == null ? "none" : e.getClass().getSimpleName() + " at x=" + (int) e.x; }
}
