/*
 * Leaves every class but four untouched. For those it parses the bytes into a tree, matches each
 * method on owner, name and descriptor, and writes the class back only if some method changed.
 * Four patches put a hook call at the head of a method, either returning early when the hook says
 * so or simply running it first. The client world patch instead calls its hook before every plain
 * return. Each inserted jump carries its own frame, so the kept frames stay valid.
 */
package com.example.bugfix.core;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Makes the host call the mod's hooks. Matches srg method names and descriptors, so it must run
 * after FML's deobfuscation. Every other class is returned as it came.
 */
public class BugFixClassTransformer implements IClassTransformer, Opcodes {
    private static final String ALPHA_HOOKS = "com/example/bugfix/beta/AlphaWorldHooks";
    private static final String WINTER_RENDERER = "com/example/bugfix/beta/AlphaWinterRenderer";
    private static final String SKY_HOOKS = "com/example/bugfix/core/ThunderstormSkyFixHooks";
    private static final String PROVIDER = "Lnet/minecraft/world/WorldProvider;";
    private static final String CHUNK_PROVIDER = "net/minecraft/world/chunk/IChunkProvider";

    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Null bytes, and any class not named here, come back as the same array.
        if (basicClass == null || !(transformedName.equals("net.minecraft.world.WorldProvider")
                || transformedName.equals("net.minecraft.client.renderer.EntityRenderer")
                || transformedName.equals("net.minecraft.client.multiplayer.NetClientHandler")
                || transformedName.equals("net.minecraft.client.multiplayer.WorldClient"))) {
            return basicClass;
        }

        // Flags 0 keep the class's stack map frames; the patches add the few their jumps need.
        ClassNode classNode = new ClassNode();
        new ClassReader(basicClass).accept(classNode, 0);
        boolean patched = false;
        for (MethodNode method : classNode.methods) {
            // The |= goes on over every method instead of stopping at the first match.
            patched |= patch(classNode.name, method);
        }
        // With no match the original bytes are returned and the class is not rewritten.
        if (!patched) {
            return basicClass;
        }
        // COMPUTE_FRAMES would load classes; the frames are already in place.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        classNode.accept(writer);
        return writer.toByteArray();
    }

    private static boolean patch(String owner, MethodNode method) {
        // For example, owner net/minecraft/world/WorldProvider, name func_76572_b and descriptor
        // ()V join to net/minecraft/world/WorldProvider.func_76572_b()V.
        String key = owner + "." + method.name + method.desc;
        InsnList code = new InsnList();
        if (key.equals("net/minecraft/world/WorldProvider.func_76572_b()V")) {
            // if (AlphaWorldHooks.registerAlphaWorldChunkManager(this)) return;
            code.add(new VarInsnNode(ALOAD, 0));
            code.add(new MethodInsnNode(INVOKESTATIC, ALPHA_HOOKS, "registerAlphaWorldChunkManager",
                    "(" + PROVIDER + ")Z"));
            insertReturnIfTrue(method, code);
        } else if (key.equals("net/minecraft/world/WorldProvider.func_76555_c()L" + CHUNK_PROVIDER + ";")) {
            // IChunkProvider generator = AlphaWorldHooks.createAlphaChunkGenerator(this);
            // if (generator != null) return generator;
            LabelNode notAlpha = new LabelNode();
            code.add(new VarInsnNode(ALOAD, 0));
            code.add(new MethodInsnNode(INVOKESTATIC, ALPHA_HOOKS, "createAlphaChunkGenerator",
                    "(" + PROVIDER + ")L" + CHUNK_PROVIDER + ";"));
            // DUP leaves two copies of the hook's result: IFNULL uses one, and the other is
            // returned when non-null or popped at the label.
            code.add(new InsnNode(DUP));
            code.add(new JumpInsnNode(IFNULL, notAlpha));
            code.add(new InsnNode(ARETURN));
            code.add(notAlpha);
            // At the label the locals are as at entry and one IChunkProvider is on the stack,
            // which F_SAME1 records. The POP then empties the stack before the method's own first
            // instruction.
            code.add(new FrameNode(F_SAME1, 0, null, 1, new Object[] {CHUNK_PROVIDER}));
            code.add(new InsnNode(POP));
            // insert puts the list ahead of the method's original first instruction.
            method.instructions.insert(code);
        } else if (key.equals("net/minecraft/client/renderer/EntityRenderer.func_78474_d(F)V")) {
            // AlphaWinterRenderer.renderIfNeeded(this.mc, partialTicks, this.rendererUpdateCount);
            code.add(new VarInsnNode(ALOAD, 0));
            code.add(new FieldInsnNode(GETFIELD, owner, "field_78531_r", "Lnet/minecraft/client/Minecraft;"));
            // Slot 1 is the method's float parameter. The pushes follow the hook's descriptor
            // order: Minecraft, float, int.
            code.add(new VarInsnNode(FLOAD, 1));
            code.add(new VarInsnNode(ALOAD, 0));
            code.add(new FieldInsnNode(GETFIELD, owner, "field_78529_t", "I"));
            code.add(new MethodInsnNode(INVOKESTATIC, WINTER_RENDERER, "renderIfNeeded",
                    "(Lnet/minecraft/client/Minecraft;FI)V"));
            method.instructions.insert(code);
        } else if (key.equals("net/minecraft/client/multiplayer/NetClientHandler.func_72501_a"
                + "(Lnet/minecraft/network/packet/Packet250CustomPayload;)V")) {
            // if (ThunderstormSkyFixHooks.handleWeatherPacket(packet)) return;
            code.add(new VarInsnNode(ALOAD, 1));
            code.add(new MethodInsnNode(INVOKESTATIC, SKY_HOOKS, "handleWeatherPacket",
                    "(Lnet/minecraft/network/packet/Packet250CustomPayload;)Z"));
            insertReturnIfTrue(method, code);
        } else if (key.equals("net/minecraft/client/multiplayer/WorldClient.func_72835_b()V")) {
            // ThunderstormSkyFixHooks.applyWeatherStrengths(this); before each return
            for (AbstractInsnNode insn : method.instructions.toArray()) {
                if (insn.getOpcode() == RETURN) {
                    InsnList apply = new InsnList();
                    apply.add(new VarInsnNode(ALOAD, 0));
                    apply.add(new MethodInsnNode(INVOKESTATIC, SKY_HOOKS, "applyWeatherStrengths",
                            "(Lnet/minecraft/client/multiplayer/WorldClient;)V"));
                    method.instructions.insertBefore(insn, apply);
                }
            }
        } else {
            // An unmatched method gets nothing, and the built list is dropped.
            return false;
        }
        return true;
    }

    /** Puts the call (which leaves a boolean) first in a void method, returning when it is true. */
    private static void insertReturnIfTrue(MethodNode method, InsnList call) {
        LabelNode goOn = new LabelNode();
        // IFEQ skips the return when the hook left 0, meaning false.
        call.add(new JumpInsnNode(IFEQ, goOn));
        call.add(new InsnNode(RETURN));
        call.add(goOn);
        // F_SAME holds only because the label sits at the method's head, where the locals match
        // the entry frame and IFEQ has emptied the stack.
        call.add(new FrameNode(F_SAME, 0, null, 0, null));
        method.instructions.insert(call);
    }
}
