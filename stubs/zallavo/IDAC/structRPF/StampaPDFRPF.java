// Stand-in for the print module of the model RPF (outside code, not available): see zallavo.IDAC.StampaPDFBase.
package zallavo.IDAC.structRPF;

import zallavo.IDAC.StampaPDFBase;

public class StampaPDFRPF extends StampaPDFBase {
}
