package settings

/**
 * What a screen hands on to open a settings or detail destination. The screens that hold one (the
 * old article screen, the Compose offer wall) only keep the reference; none of its members is
 * called in the build.
 */
interface SettingsDependency
