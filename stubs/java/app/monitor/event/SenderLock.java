// Stand-in for the ByteDance monitor SDK's lock around creating the shared EventSender.
package app.monitor.event;

final class SenderLock {
}
