// Stand-in for the capture request of the camera library the scanner SDK's camera view builds on
// (kept in the package the SDK imports it from), which no registry serves. A camera is a device: this
// only carries one capture from the view to its host.
package io.gallero.sdk.scanbotsdkcamera;

public class PictureTransaction {
}
