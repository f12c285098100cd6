/*
 * Checks the codecs between game objects and Nebula's serialize elements. A block is written as
 * its registry id string and, after a round trip through JSON text, read back as the same registry
 * instance. Unknown ids, the wrong kind of element and malformed UUIDs come back as failed results
 * rather than exceptions.
 */
package moe.nortemex.hiirosakura.util

import java.util.UUID
import moe.nortemex.hiirosakura.util.codec.BlockCodec
import moe.nortemex.hiirosakura.util.codec.EntityTypeCodec
import moe.nortemex.hiirosakura.util.codec.UuidCodec
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.json.JsonDialect
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CodecTest {

	@Test
	fun `registry codecs write the id and read the same entry back through JSON`() {
		val written = BlockCodec.serialization(Blocks.WHEAT)
		assertEquals(SerializePrimitive("minecraft:wheat"), written)
		val json = JsonDialect.encode(SerializeObject().apply { this["block"] = written })
		val read = JsonDialect.decode(json).getOrThrow() as SerializeObject
		// assertSame, not assertEquals: reading must give back the registry's own Blocks.WHEAT
		// entry, not an equal copy.
		assertSame(Blocks.WHEAT, BlockCodec.deserialization(read["block"]!!).getOrThrow())
		assertSame(EntityType.ZOMBIE, EntityTypeCodec.deserialization(EntityTypeCodec.serialization(EntityType.ZOMBIE)).getOrThrow())
	}

	@Test
	fun `bad input comes back as a failed result`() {
		assertTrue(BlockCodec.deserialization(SerializePrimitive("minecraft:no_such_block")).isFailure)
		// An empty SerializeObject stands where an id primitive is expected, so it must fail
		// without throwing.
		assertTrue(BlockCodec.deserialization(SerializeObject()).isFailure)
		assertTrue(UuidCodec.deserialization(SerializePrimitive("not-a-uuid")).isFailure)
		assertTrue(UuidCodec.deserialization(SerializePrimitive(42)).isFailure)
		val id = UUID.randomUUID()
		// A random id checks that writing a UUID and reading it back gives an equal value.
		assertEquals(id, UuidCodec.deserialization(UuidCodec.serialization(id)).getOrThrow())
	}

}
