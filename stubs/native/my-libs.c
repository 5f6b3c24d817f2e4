/*
 * Stand-in for the native library "my-libs", which holds the app's service addresses and keys.
 * Here every address points at the local service named by the environment variable SERVICE_URL
 * (default http://127.0.0.1:8089), and the keys come from SERVICE_KEY and WEATHER_KEY.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring from_env(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : fallback);
}

static jstring service_path(JNIEnv *env, const char *path) {
    const char *base = getenv("SERVICE_URL");
    char url[1024];
    snprintf(url, sizeof url, "%s%s", base != NULL ? base : "http://127.0.0.1:8089", path);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_galvedex_busroincheon_activity_BSRIntroActivity_getServerKey1(JNIEnv *env, jobject self) {
    return from_env(env, "SERVICE_KEY", "");
}

JNIEXPORT jstring JNICALL
Java_com_galvedex_busroincheon_util_FirebaseWeatherUtil_getServerKeyWeather(JNIEnv *env, jobject self) {
    return from_env(env, "WEATHER_KEY", "");
}

JNIEXPORT jstring JNICALL
Java_com_galvedex_busroincheon_util_NetworkUtil_urlBusArrivalInfo(JNIEnv *env, jclass cls) {
    return service_path(env, "/bus/arrivals");
}

JNIEXPORT jstring JNICALL
Java_com_galvedex_busroincheon_util_NetworkUtil_urlRouteStationList(JNIEnv *env, jclass cls) {
    return service_path(env, "/bus/route-stations");
}

JNIEXPORT jstring JNICALL
Java_com_galvedex_busroincheon_util_NetworkUtil_urlSearchRoute(JNIEnv *env, jclass cls) {
    return service_path(env, "/bus/routes");
}

JNIEXPORT jstring JNICALL
Java_com_galvedex_busroincheon_util_NetworkUtil_urlSearchStation(JNIEnv *env, jclass cls) {
    return service_path(env, "/bus/stations");
}
