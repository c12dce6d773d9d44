// Stand-in for the ads SDK's ad inspector manager, which the copied ads bridge code names: the SDK opens its inspector on a gesture; the stand-in has none and keeps the last gesture.
package dramerex

open class InspectorManager {
    var lastGesture: GestureType = GestureType.NONE
        private set

    open fun dispatchGesture(type: GestureType) {
        lastGesture = type
    }
}
