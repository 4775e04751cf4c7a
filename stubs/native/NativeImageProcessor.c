/* Stand-in for the native part (libNativeImageProcessor) of the photo-filters library
 * (com.zomato.photofilters). EditorMainActivity loads it with System.loadLibrary; the Java
 * stand-in does all filtering itself, so this empty host library only has to exist.
 * Built with: gcc -shared -fPIC -o target/native/libNativeImageProcessor.so stubs/native/NativeImageProcessor.c */
void NativeImageProcessor_placeholder(void) {
}
