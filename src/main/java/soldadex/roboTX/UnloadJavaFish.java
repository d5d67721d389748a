/*
 * Loads the JavaFish class through a separate class loader and calls a fixed list of its public
 * no-argument methods one after another, each on a fresh instance. It then clears every local
 * reference to the instances, the class and the loader, and asks for a garbage collection. The
 * calls run in the listed order. One catch surrounds them all, so any failure ends the sequence
 * early. Return values of the invoked methods are ignored.
 */
package soldadex.roboTX;

import java.lang.reflect.Method;

public class UnloadJavaFish {

    /**
     * The arguments are not read. Any Exception from the steps below is caught, so main ends
     * normally after printing the message; Errors are not caught.
     */
    public static void main(String[] args) throws Exception {
          try {

            // Invoke each JavaFish method once through a separate class loader, then drop
            // every reference so the loader and its classes can be garbage collected.
            CustomClassLoader custLoader = new CustomClassLoader();
            // The class is requested by its full binary name; if the loader cannot supply it, no
            // method is called and control goes straight to the catch.
            Class<?> myClass = custLoader.findClass("soldadex.roboTX.JavaFish");

            // This needs an accessible no-argument constructor. Because every block builds its own
            // instance, instance-field state never carries from one call to the next, while static
            // state of the loaded class does.
            Object jxOpenController = myClass.newInstance();
            // getMethod with no parameter types matches only a public method that takes no
            // arguments, looked up by its exact, case-sensitive name.
            Method m1 = myClass.getMethod("jxOpenController");
            // An exception thrown inside the target method arrives wrapped in
            // InvocationTargetException and ends the whole sequence at this call.
            m1.invoke(jxOpenController);
            // Nulling the method and the instance straight away leaves myClass and custLoader as
            // the only local references into the loaded class.
            m1 = null;
            jxOpenController = null;

            // Each later block repeats this pattern, and the call order is fixed by the source, so
            // the close call runs before every reading, motor and GPS call.
            Object jxCloseController = myClass.newInstance();
            Method m2 = myClass.getMethod("jxCloseController");
            m2.invoke(jxCloseController);
            m2 = null;
            jxCloseController = null;

            Object jxGetAnalog = myClass.newInstance();
            Method m3 = myClass.getMethod("jxGetAnalog");
            m3.invoke(jxGetAnalog);
            m3 = null;
            jxGetAnalog = null;

            Object jxGetDistance = myClass.newInstance();
            Method m4 = myClass.getMethod("jxGetDistance");
            m4.invoke(jxGetDistance);
            m4 = null;
            jxGetDistance = null;

            Object jxGetInput = myClass.newInstance();
            Method m5 = myClass.getMethod("jxGetInput");
            m5.invoke(jxGetInput);
            m5 = null;
            jxGetInput = null;

            Object jxGetTrack = myClass.newInstance();
            Method m6 = myClass.getMethod("jxGetTrack");
            m6.invoke(jxGetTrack);
            m6 = null;
            jxGetTrack = null;

            Object jxGetVoltage = myClass.newInstance();
            Method m7 = myClass.getMethod("jxGetVoltage");
            m7.invoke(jxGetVoltage);
            m7 = null;
            jxGetVoltage = null;

            Object jxGetCounter = myClass.newInstance();
            Method m8 = myClass.getMethod("jxGetCounter");
            m8.invoke(jxGetCounter);
            m8 = null;
            jxGetCounter = null;

            Object jxClearCounter = myClass.newInstance();
            Method m9 = myClass.getMethod("jxClearCounter");
            m9.invoke(jxClearCounter);
            m9 = null;
            jxClearCounter = null;

            Object jxSetLamp = myClass.newInstance();
            Method m10 = myClass.getMethod("jxSetLamp");
            m10.invoke(jxSetLamp);
            m10 = null;
            jxSetLamp = null;

            Object jxSetMotor = myClass.newInstance();
            Method m11 = myClass.getMethod("jxSetMotor");
            m11.invoke(jxSetMotor);
            m11 = null;
            jxSetMotor = null;

            Object jxStartMotor = myClass.newInstance();
            Method m12 = myClass.getMethod("jxStartMotor");
            m12.invoke(jxStartMotor);
            m12 = null;
            jxStartMotor = null;

            Object jxStartMotorSync = myClass.newInstance();
            Method m13 = myClass.getMethod("jxStartMotorSync");
            m13.invoke(jxStartMotorSync);
            m13 = null;
            jxStartMotorSync = null;

            Object jxIsMotorReady = myClass.newInstance();
            Method m14 = myClass.getMethod("jxIsMotorReady");
            m14.invoke(jxIsMotorReady);
            m14 = null;
            jxIsMotorReady = null;

            Object jxAreMotorsReady = myClass.newInstance();
            Method m15 = myClass.getMethod("jxAreMotorsReady");
            m15.invoke(jxAreMotorsReady);
            m15 = null;
            jxAreMotorsReady = null;

            Object jxI2CRead = myClass.newInstance();
            // These lookup names are lower case and must match the declared method names exactly,
            // whatever the variable beside them is called.
            Method m16 = myClass.getMethod("jxi2cread");
            m16.invoke(jxI2CRead);
            m16 = null;
            jxI2CRead = null;

            Object jxI2CWrite = myClass.newInstance();
            Method m17 = myClass.getMethod("jxi2cwrite");
            m17.invoke(jxI2CWrite);
            m17 = null;
            jxI2CWrite = null;

            Object jxInitGPS = myClass.newInstance();
            Method m18 = myClass.getMethod("jxInitGPS");
            m18.invoke(jxInitGPS);
            m18 = null;
            jxInitGPS = null;

            Object jxGetGPSSatellites = myClass.newInstance();
            Method m19 = myClass.getMethod("jxGetGPSSat");
            m19.invoke(jxGetGPSSatellites);
            m19 = null;
            jxGetGPSSatellites = null;

            Object jxGetGPSBreitengrad = myClass.newInstance();
            Method m20 = myClass.getMethod("jxGetGPSBreite");
            m20.invoke(jxGetGPSBreitengrad);
            m20 = null;
            jxGetGPSBreitengrad = null;

            Object jxGetGPSLaengengrad = myClass.newInstance();
            Method m21 = myClass.getMethod("jxGetGPSLaenge");
            m21.invoke(jxGetGPSLaengengrad);
            m21 = null;
            jxGetGPSLaengengrad = null;

            Object jxGetGPSZeit = myClass.newInstance();
            Method m22 = myClass.getMethod("jxGetGPSZeit");
            m22.invoke(jxGetGPSZeit);
            m22 = null;
            jxGetGPSZeit = null;

            Object jxGetGPSGeschwindigkeit = myClass.newInstance();
            Method m23 = myClass.getMethod("jxGetGPSGesch");
            m23.invoke(jxGetGPSGeschwindigkeit);
            m23 = null;
            jxGetGPSGeschwindigkeit = null;

            Object jxGetGPSHoehe = myClass.newInstance();
            Method m24 = myClass.getMethod("jxGetGPSHoehe");
            m24.invoke(jxGetGPSHoehe);
            m24 = null;
            jxGetGPSHoehe = null;

            Object jxEscape = myClass.newInstance();
            Method m50 = myClass.getMethod("escape");
            m50.invoke(jxEscape);
            m50 = null;
            jxEscape = null;

            Object jxGetTickCount = myClass.newInstance();
            Method m51 = myClass.getMethod("getTickCount");
            m51.invoke(jxGetTickCount);
            m51 = null;
            jxGetTickCount = null;

            Object jxSleep = myClass.newInstance();
            Method m52 = myClass.getMethod("sleep");
            m52.invoke(jxSleep);
            m52 = null;
            jxSleep = null;

            // The class and loader references are cleared only after the last call, so the loader
            // stays reachable until every invocation has finished.
            myClass = null;
            custLoader = null;

            // System.gc only requests a collection; the loader and its classes can be reclaimed
            // only once nothing else still references them.
            System.gc();
          } catch (Exception e) {
            // The fixed message goes to standard output, and neither the exception nor the step
            // that failed is reported.
            System.out.println("JavaFish-Methoden wurde nicht entladen!");
          }
    }
}
