package app.tablet.session;

/** Plain stand-in for material3's IconButtonColors under the invented name app.tablet.session.ButtonStyle (kept, not used). */
public class ButtonStyle {
}
