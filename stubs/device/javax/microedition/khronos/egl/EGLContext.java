package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in for the phone's EGL, whose real classes end in native code that this machine
 * lacks. It comes first on the test class path. getEGL() answers that one GL ES 2 configuration
 * exists, which is all that libGDX asks of it before it starts; every other call answers true, 0
 * or null.
 */
public abstract class EGLContext {
	private static final EGL EGL = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				// Only the count is set; configs stay unfilled, unlike real EGL.
				if (method.getName().equals("eglChooseConfig"))
					((int[]) args[4])[0] = 1;
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
			});

	public static EGL getEGL() {
		return EGL;
	}

	public abstract GL getGL();
}
