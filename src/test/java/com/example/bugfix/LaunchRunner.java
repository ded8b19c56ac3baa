package com.example.bugfix;

import cpw.mods.fml.relauncher.CoreModManager;

import java.util.Collections;
import java.util.List;

import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

/**
 * Runs each test method in a fresh launch: the test class is loaded again by the stand-in launch
 * class loader, so the mod's core plugin transforms the host's classes as FML does, and no host
 * state is carried from one test to the next.
 */
public class LaunchRunner extends BlockJUnit4ClassRunner {

    public LaunchRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void runChild(final FrameworkMethod method, RunNotifier notifier) {
        final Description description = describeChild(method);
        try {
            LaunchClassLoader loader = CoreModManager.launch(
                    getTestClass().getJavaClass().getProtectionDomain().getCodeSource().getLocation(),
                    LaunchClassLoader.class.getProtectionDomain().getCodeSource().getLocation());
            loader.addClassLoaderExclusion("org.junit.");
            loader.addClassLoaderExclusion("junit.");
            loader.addClassLoaderExclusion("org.hamcrest.");
            final Class<?> launched = loader.loadClass(getTestClass().getName());
            new BlockJUnit4ClassRunner(launched) {
                @Override
                protected List<FrameworkMethod> getChildren() {
                    try {
                        return Collections.singletonList(
                                new FrameworkMethod(launched.getMethod(method.getName())));
                    } catch (NoSuchMethodException exception) {
                        throw new IllegalStateException(exception);
                    }
                }

                @Override
                protected Description describeChild(FrameworkMethod child) {
                    return description;
                }
            }.run(notifier);
        } catch (Throwable throwable) {
            notifier.fireTestFailure(new Failure(description, throwable));
        }
    }
}
